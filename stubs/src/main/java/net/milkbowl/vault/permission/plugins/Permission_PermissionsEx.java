// Stand-in for Vault's bridge to PermissionsEx.
package net.milkbowl.vault.permission.plugins;

import net.milkbowl.vault.permission.Permission;
import org.bukkit.plugin.Plugin;

public class Permission_PermissionsEx extends Permission {

    public Permission_PermissionsEx(Plugin plugin) {
        super(plugin);
    }
}
