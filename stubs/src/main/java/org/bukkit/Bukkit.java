// Stand-in for the server API's Bukkit: the state of the one server, which StandInServer sets up.
package org.bukkit;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.stream.Collectors;

import org.bukkit.entity.Player;
import org.bukkit.plugin.PluginManager;

public final class Bukkit {

    static final List<World> worlds = Collections.singletonList(new World());
    static final List<Player> players = new ArrayList<>();
    static PluginManager pluginManager = new PluginManager();

    public static PluginManager getPluginManager() {
        return pluginManager;
    }

    public static OfflinePlayer[] getOfflinePlayers() {
        return players.toArray(new OfflinePlayer[0]);
    }

    public static List<World> getWorlds() {
        return worlds;
    }

    public static List<Player> getOnlinePlayers() {
        return players.stream().filter(Player::isOnline).collect(Collectors.toList());
    }

    public static void broadcastMessage(String message) {
        // Every online player gets it, whatever their permissions; the server API sends only to
        // holders of the broadcast permission.
        for (Player player : getOnlinePlayers()) player.sendMessage(message);
    }
}
