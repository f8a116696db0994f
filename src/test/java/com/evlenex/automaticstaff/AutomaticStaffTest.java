package com.evlenex.automaticstaff;

import static com.evlenex.automaticstaff.util.Properties.*;
import static org.junit.Assert.*;

import com.evlenex.automaticstaff.util.Properties;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.PrintStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.Comparator;
import org.bukkit.Bukkit;
import org.bukkit.ChatColor;
import org.bukkit.StandInServer;
import org.bukkit.configuration.file.YamlConfiguration;
import org.junit.Before;
import org.junit.Test;

public class AutomaticStaffTest {

    /**
     * Static so that EditedPropertiesTest, which imports these members statically, reads the same
     * buffer; it keeps growing until run resets it.
     */
    static final ByteArrayOutputStream out = new ByteArrayOutputStream();

    @Before
    public void clean() throws IOException {
        // Reverse order deletes each file before the folder holding it, since a folder is deleted
        // only once it is empty.
        if (new File("plugins").exists()) Files.walk(Paths.get("plugins")).sorted(Comparator.reverseOrder()).forEach(p -> p.toFile().delete());
        System.setOut(new PrintStream(out, true, "UTF-8"));
    }

    static void write(String path, String text) throws IOException {
        Path file = Paths.get("plugins", path);
        Files.createDirectories(file.getParent());
        Files.write(file, text.getBytes("UTF-8"));
    }

    static String run(String line) throws IOException {
        out.reset();
        StandInServer.dispatch(line);
        return out.toString("UTF-8");
    }

    @Test
    public void firstStartWritesFilesAndHooksTheFirstPermissionsPlugin() throws Exception {
        write("GroupManager/config.yml", "Alice: [Owner]");
        write("bPermissions/config.yml", "Alice: [Admin]");
        StandInServer.start("+Alice");
        YamlConfiguration file = YamlConfiguration.loadConfiguration(new File("plugins/AutomaticStaff/properties.yml"));
        for (Properties type : Properties.values()) {
            String line = file.getStringList(type.name().toLowerCase().replace('_', '-')).get(0);
            assertEquals(type.getMessage()[0], ChatColor.translateAlternateColorCodes('&', line));
        }
        assertTrue(run("staff").contains("§4§lOwner\n§a§lAlice\n"));

        // With PermissionsEx now present, the same start lists Alice under Admin, whose heading
        // the plug-in's own config.yml sets to '&cA'.
        write("PermissionsEx/config.yml", "Alice: [Admin]");
        write("AutomaticStaff/config.yml", "Admin: '&cA'");
        StandInServer.start("+Alice");
        assertTrue(run("staff").contains("\n§cA\n§a§lAlice\n"));
    }

    @Test
    public void disablesItselfWithoutPermissionsPlugin() throws Exception {
        StandInServer.start();
        assertFalse(Bukkit.getPluginManager().getPlugin("AutomaticStaff").isEnabled());
    }

    @Test
    public void staffListsGroupsAndMembers() throws Exception {
        // Bob is offline and his group is written in lower case, yet he is listed under Admin;
        // Moderator has no members, so it shows the no-members line.
        write("PermissionsEx/config.yml", "Alice: [Owner]\nBob: [admin]");
        StandInServer.start("+Alice", "Bob");
        assertEquals(String.join("\n", MESSAGE_HEADER.getMessage()[0], "§4§lOwner", "§a§lAlice", "", "§c§lAdmin", "§4§lBob", "",
                "§9§lModerator", MESSAGE_NO_MEMBERS.getMessage("%group%", "Moderator")[0], MESSAGE_FOOTER.getMessage()[0], ""), run("staff"));
    }

    @Test
    public void staffWithoutPermissionIsRefused() throws Exception {
        write("PermissionsEx/config.yml", "");
        StandInServer.start("+Carol");
        assertEquals("Carol: " + ERROR_INSUFFICIENT_PERMISSION.getMessage()[0] + "\n", run("Carol staff"));
    }

    @Test
    public void replaceAppliesPairsInOrderThenColours() {
        // The second %group% pair finds nothing left to replace, the unpaired odd is ignored, and
        // & codes are translated afterwards, so &bX becomes §bX.
        assertEquals("§7There are currently no §bX, apply at http://apply.staff.example",
                MESSAGE_NO_MEMBERS.getMessage("%group%", "&bX", "%group%", "Y", "odd")[0]);
    }
}
