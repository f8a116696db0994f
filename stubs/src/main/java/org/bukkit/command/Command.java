// Stand-in for the server API's Command: the type only.
package org.bukkit.command;

public class Command {
}
