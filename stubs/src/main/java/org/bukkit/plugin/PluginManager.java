// Stand-in for the server API's PluginManager: the server's plug-ins by name.
package org.bukkit.plugin;

import java.util.HashMap;
import java.util.Map;

public class PluginManager {

    private final Map<String, Plugin> plugins = new HashMap<>();

    public Plugin getPlugin(String name) {
        return plugins.get(name);
    }

    public void enablePlugin(Plugin plugin) {
        plugins.put(plugin.getName(), plugin);
        plugin.enabled = true;
        plugin.onEnable();
    }

    public void disablePlugin(Plugin plugin) {
        plugin.enabled = false;
        plugin.onDisable();
    }
}
