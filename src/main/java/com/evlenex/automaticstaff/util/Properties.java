/*
 * Holds every chat message the plugin sends as an enum constant with a properties.yml key and one
 * or more default lines. initialize must run once at startup; it either overrides the lines from
 * that file or writes the defaults into a new one, and the result is shared by all callers for the
 * rest of the run. Each send method goes through getMessage, which substitutes placeholders and
 * translates ampersand colour codes.
 */
package com.evlenex.automaticstaff.util;

import java.io.File;
import java.io.IOException;

import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.command.CommandSender;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;

public enum Properties {

    ERROR_INSUFFICIENT_PERMISSION("error-insufficient-permission", "&bAutomatic Staff &8• &cYou're not permitted to use that command."),
    MESSAGE_FOOTER("message-footer", "&8&m---------------------------------------------"),
    MESSAGE_GROUP("message-group", "%group-prefix%"),
    MESSAGE_GROUP_FOOTER("message-group-footer", ""),
    MESSAGE_HEADER("message-header", "&8&m--------------------&a&lStaff&8&m--------------------"),
    MESSAGE_NO_MEMBERS("message-no-members", "&7There are currently no %group%, apply at http://apply.staff.example"),
    MESSAGE_PLAYER_OFFLINE("message-player-offline", "&4&l%player%"),
    MESSAGE_PLAYER_ONLINE("message-player-online", "&a&l%player%");

    private String section;
    /**
     * Multi-line messages hold one entry per chat line; the title methods expect exactly two.
     */
    private String[] messages;

    /**
     * This constructor is picked for the two-string constants and wraps the default in a
     * single-line array.
     */
    Properties(String section, String message){
        this.messages = new String[1];
        this.section = section;
        this.messages[0] = message;
    }

    Properties(String section, String... messages){
        this.section = section;
        this.messages = messages;
    }

    public void sendMessage(CommandSender sender, String... replace){
        sender.sendMessage(getMessage(replace));
    }

    public void broadcastMessage(String... replace){
        for(String line : getMessage(replace)){
            Bukkit.broadcastMessage(line);
        }
    }

    public void broadcastMessageExempt(String permission, String... replace){
        for(String line : getMessage(replace)){
            for(Player player : Bukkit.getOnlinePlayers()){
                if(!player.hasPermission(permission)){
                    player.sendMessage(line);
                }
            }
        }
    }

    public void sendTitle(Player player, String... replace){
        String[] messages = getMessage(replace);
        // Titles are only sent when the message has exactly a title line and a subtitle line;
        // otherwise nothing happens.
        if(messages.length == 2){
            player.sendTitle(messages[0], messages[1]);
        }
    }

    public void broadcastTitle(String... replace){
        String[] messages = getMessage(replace);
        if(messages.length == 2){
            for(Player player : Bukkit.getOnlinePlayers()){
                player.sendTitle(messages[0], messages[1]);
            }
        }
    }

    public String[] getMessage(String... replace){
        return replace(replace);
    }

    // Arguments are placeholder/value pairs applied to every line before colour codes are translated
    String[] replace(String... replace){
        String[] messages = new String[this.messages.length];
        for(int i = 0; i < this.messages.length; i++){
            String message = this.messages[i];
            // Pairs are applied in order, and a trailing unpaired argument is ignored. For
            // example, the pair %player% and Steve turns &a&l%player% into &a&lSteve before colour
            // codes are translated, so any codes inside substituted values get translated too.
            for(int j = 0; (j + 1) < replace.length; j+=2){
                message = message.replace(replace[j], replace[j + 1]);
            }
            messages[i] = ChatColor.translateAlternateColorCodes('&', message);
        }
        return messages;
    }

    public static void initialize(Plugin plugin) {
        File langFile = new File(plugin.getDataFolder(), "properties.yml");
        YamlConfiguration lang = YamlConfiguration.loadConfiguration(langFile);

        // An existing file only overrides constants whose key matches case-insensitively; unknown
        // keys are ignored and missing keys keep their defaults.
        if (langFile.exists()) {
            for (String section : lang.getConfigurationSection("").getKeys(false)) {
                for (Properties type : Properties.values()) {
                    if (section.equalsIgnoreCase(type.section)) {
                        // A plain string becomes a one-line message; any other value is read as a
                        // string list.
                        type.messages = lang.isString(section) ? new String[]{lang.getString(section)} : lang.getStringList(section)
                                .toArray(new String[lang.getStringList(section).size()]);
                    }
                }
            }
        } else {
            // With no file yet, every default is written under its key and saved so that it can be
            // edited.
            for (Properties type : Properties.values()) {
                lang.set(type.section, type.messages);
            }

            try {
                lang.save(langFile);
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
    }
}
