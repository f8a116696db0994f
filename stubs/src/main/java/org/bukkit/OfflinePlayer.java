// Stand-in for the server API's OfflinePlayer: a player the server knows, online or not.
package org.bukkit;

public class OfflinePlayer {

    private final String name;
    private final boolean online;

    public OfflinePlayer(String name, boolean online) {
        this.name = name;
        this.online = online;
    }

    public String getName() {
        return name;
    }

    public boolean isOnline() {
        return online;
    }
}
