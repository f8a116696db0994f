// Stand-in for Vault's bridge to GroupManager.
package net.milkbowl.vault.permission.plugins;

import net.milkbowl.vault.permission.Permission;
import org.bukkit.plugin.Plugin;

public class Permission_GroupManager extends Permission {

    public Permission_GroupManager(Plugin plugin) {
        super(plugin);
    }
}
