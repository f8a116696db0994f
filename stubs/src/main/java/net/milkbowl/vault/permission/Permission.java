// Stand-in for Vault's Permission, the bridges' body: a player's groups are listed under the player's name in the
// permissions plugin's config.yml.
package net.milkbowl.vault.permission;

import org.bukkit.World;
import org.bukkit.plugin.Plugin;

public class Permission {

    private final Plugin plugin;

    public Permission(Plugin plugin) {
        this.plugin = plugin;
    }

    public String[] getPlayerGroups(World world, String player) {
        return plugin.getConfig().getStringList(player).toArray(new String[0]);
    }
}
