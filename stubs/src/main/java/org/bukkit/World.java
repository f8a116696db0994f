// Stand-in for the server API's World: the type only.
package org.bukkit;

public class World {
}
