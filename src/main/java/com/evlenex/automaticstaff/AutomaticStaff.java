/*
 * Bootstraps the plugin: on enable it writes the default config.yml if absent, loads message text
 * from properties.yml, picks a permission backend from whichever supported permission plugin is
 * loaded, and registers the staff command with that backend. The steps run in this order because
 * the command reads the config and the loaded messages, and it needs the backend chosen first.
 */
package com.evlenex.automaticstaff;

import com.evlenex.automaticstaff.command.StaffCommand;
import com.evlenex.automaticstaff.util.Properties;

import java.io.File;

import net.milkbowl.vault.permission.Permission;
import net.milkbowl.vault.permission.plugins.Permission_GroupManager;
import net.milkbowl.vault.permission.plugins.Permission_PermissionsEx;
import net.milkbowl.vault.permission.plugins.Permission_bPermissions;

import org.bukkit.Bukkit;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.java.JavaPlugin;

public class AutomaticStaff extends JavaPlugin {

    /**
     * Vault permission backend handed to the staff command; it stays null when no supported
     * permission plugin is found.
     */
    private Permission permission;

    @Override
    public void onEnable() {
        if(!new File(getDataFolder(), "config.yml").exists()) saveDefaultConfig();

        Properties.initialize(this);

        setupPermission();

        getCommand("staff").setExecutor(new StaffCommand(this, permission));
    }

    @Override
    public void onDisable() {

    }

    /**
     * Checks three permission plugins in a fixed priority order and uses the first one that is
     * loaded; if none is, the plugin disables itself.
     */
    private void setupPermission() {
        Plugin permissionsEx = Bukkit.getPluginManager().getPlugin("PermissionsEx");
        if (permissionsEx != null) {
            permission = new Permission_PermissionsEx(permissionsEx);
            getLogger().info("Found Permissions plugin: PermissionsEx");
            return;
        }
        Plugin groupManager = Bukkit.getPluginManager().getPlugin("GroupManager");
        if (groupManager != null) {
            permission = new Permission_GroupManager(groupManager);
            getLogger().info("Found permissions plugin: GroupManager");
            return;
        }
        Plugin bPermissions = Bukkit.getPluginManager().getPlugin("bPermissions");
        if (bPermissions != null) {
            permission = new Permission_bPermissions(bPermissions);
            getLogger().info("Found permissions plugin: bPermissions");
            return;
        }
        getLogger().info("Error: cannot find permissions plugin, valid please ensure either PermissionsEx, GroupManager or bPermissions is loaded. Disabling...");
        Bukkit.getPluginManager().disablePlugin(this);
    }
}
