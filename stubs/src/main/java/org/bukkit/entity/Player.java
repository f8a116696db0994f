// Stand-in for the server API's Player: what it is sent is printed after its name.
package org.bukkit.entity;

import java.util.HashSet;
import java.util.Set;

import org.bukkit.OfflinePlayer;
import org.bukkit.command.CommandSender;

public class Player extends OfflinePlayer implements CommandSender {

    public final Set<String> permissions = new HashSet<>();

    public Player(String name, boolean online) {
        super(name, online);
    }

    public boolean hasPermission(String permission) {
        return permissions.contains(permission);
    }

    public void sendMessage(String message) {
        System.out.println(getName() + ": " + message);
    }

    public void sendTitle(String title, String subtitle) {
        System.out.println(getName() + " (title): " + title + " / " + subtitle);
    }
}
