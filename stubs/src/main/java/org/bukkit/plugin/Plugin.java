// Stand-in for the server API's Plugin: a named plug-in, its data folder plugins/NAME and that folder's config.yml.
package org.bukkit.plugin;

import java.io.File;

import org.bukkit.configuration.file.YamlConfiguration;

public class Plugin {

    protected String name;
    boolean enabled;
    private YamlConfiguration config;

    public Plugin(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public File getDataFolder() {
        return new File("plugins", name);
    }

    public YamlConfiguration getConfig() {
        if (config == null) config = YamlConfiguration.loadConfiguration(new File(getDataFolder(), "config.yml"));
        return config;
    }

    public void onEnable() {
    }

    public void onDisable() {
    }
}
