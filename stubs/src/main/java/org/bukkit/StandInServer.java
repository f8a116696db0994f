// Stand-in for the game server: one world, players from the arguments ("+Name" is online), each permissions plugin
// whose folder plugins/NAME exists, the plug-in of plugin.yml; then each input line is a command, typed at the console
// (holding every permission) or by the online player whose name begins it.
package org.bukkit;

import java.io.File;
import java.util.Arrays;
import java.util.Scanner;

import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Player;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;

public final class StandInServer {

    private static final CommandSender console = new CommandSender() {
        public boolean hasPermission(String permission) {
            return true;
        }

        public void sendMessage(String message) {
            System.out.println(message);
        }
    };
    private static JavaPlugin plugin;

    public static void main(String[] args) throws ReflectiveOperationException {
        start(args);
        Scanner in = new Scanner(System.in, "UTF-8");
        while (in.hasNextLine()) dispatch(in.nextLine());
    }

    public static void start(String... players) throws ReflectiveOperationException {
        Bukkit.players.clear();
        for (String name : players) Bukkit.players.add(new Player(name.replaceFirst("^\\+", ""), name.startsWith("+")));
        Bukkit.pluginManager = new PluginManager();
        for (String name : new String[] {"PermissionsEx", "GroupManager", "bPermissions"}) {
            if (new File("plugins", name).isDirectory()) Bukkit.pluginManager.enablePlugin(new Plugin(name));
        }
        plugin = JavaPlugin.load(Thread.currentThread().getContextClassLoader());
        Bukkit.pluginManager.enablePlugin(plugin);
    }

    public static void dispatch(String line) {
        String[] words = line.trim().split("\\s+");
        CommandSender sender = console;
        for (Player player : Bukkit.getOnlinePlayers()) {
            if (words.length > 1 && player.getName().equals(words[0])) sender = player;
        }
        if (sender != console) words = Arrays.copyOfRange(words, 1, words.length);
        String name = words[0].replaceFirst("^/", "");
        PluginCommand command = plugin.getCommand(name);
        if (command == null) {
            sender.sendMessage("Unknown command: /" + name);
        } else if (!plugin.isEnabled()) {
            sender.sendMessage(plugin.getName() + " is disabled.");
        } else {
            command.execute(sender, name, Arrays.copyOfRange(words, 1, words.length));
        }
    }
}
