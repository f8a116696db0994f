// Stand-in for Vault's bridge to bPermissions.
package net.milkbowl.vault.permission.plugins;

import net.milkbowl.vault.permission.Permission;
import org.bukkit.plugin.Plugin;

public class Permission_bPermissions extends Permission {

    public Permission_bPermissions(Plugin plugin) {
        super(plugin);
    }
}
