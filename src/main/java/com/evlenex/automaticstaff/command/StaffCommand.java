/*
 * Handles the staff command by treating each top-level key of the plugin config as a group name,
 * with the key's value as its prefix. For each group it lists every known player whose permission
 * groups include it, coloured by whether they are online. Output is a header, then for each group
 * a title line, its member lines or a no-members line, an optional separator, and finally a
 * footer.
 */
package com.evlenex.automaticstaff.command;

import com.evlenex.automaticstaff.util.Properties;

import java.util.ArrayList;

import net.milkbowl.vault.permission.Permission;

import org.bukkit.Bukkit;
import org.bukkit.OfflinePlayer;
import org.bukkit.command.Command;
import org.bukkit.command.CommandExecutor;
import org.bukkit.command.CommandSender;
import org.bukkit.plugin.Plugin;

public class StaffCommand implements CommandExecutor {

    private Plugin plugin;
    private Permission permission;

    public StaffCommand(Plugin plugin, Permission permission) {
        this.plugin = plugin;
        this.permission = permission;
    }

    @Override
    public boolean onCommand(CommandSender sender, Command command, String label, String[] args) {
        if(sender.hasPermission("automaticstaff.staff")) {
            int count = 0;
            // This first pass only counts the top-level config keys, so the loop below can tell
            // which group is last.
            for(String group : plugin.getConfig().getConfigurationSection("").getKeys(false)) {
                count++;
            }

            Properties.MESSAGE_HEADER.sendMessage(sender);

            for(String group : plugin.getConfig().getConfigurationSection("").getKeys(false)) {
                count--;
                String prefix = plugin.getConfig().getString(group);
                ArrayList<String> players = new ArrayList<>();
                for(OfflinePlayer player : Bukkit.getOfflinePlayers()) {
                    // Membership is checked in the first loaded world and group names match
                    // case-insensitively; a player is added once for every returned group name
                    // that matches.
                    for(String groupName : permission.getPlayerGroups(Bukkit.getWorlds().get(0), player.getName())) {
                        if(group.equalsIgnoreCase(groupName)) {
                            if(player.isOnline()) {
                                players.add(Properties.MESSAGE_PLAYER_ONLINE.getMessage("%player%", player.getName())[0]);
                            } else {
                                players.add(Properties.MESSAGE_PLAYER_OFFLINE.getMessage("%player%", player.getName())[0]);
                            }
                        }
                    }
                }
                Properties.MESSAGE_GROUP.sendMessage(sender, "%group%", group, "%group-prefix%", prefix);
                if(!players.isEmpty()) {
                    for(String player : players) {
                        sender.sendMessage(player);
                    }
                } else {
                    Properties.MESSAGE_NO_MEMBERS.sendMessage(sender, "%group%", group);
                }
                // The group footer is skipped entirely when it is configured as %none%. Because
                // count drops by one per group, the footer is also skipped after the last group:
                // with three groups it prints after the first two only.
                if(!Properties.MESSAGE_GROUP_FOOTER.getMessage()[0].equalsIgnoreCase("%none%")) {
                    if(count > 0) Properties.MESSAGE_GROUP_FOOTER.sendMessage(sender);
                }
            }

            Properties.MESSAGE_FOOTER.sendMessage(sender);

        } else {
            Properties.ERROR_INSUFFICIENT_PERMISSION.sendMessage(sender);
        }
        return true;
    }
}
