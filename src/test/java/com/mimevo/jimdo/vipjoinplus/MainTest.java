/*
 * Drives the plugin through ConsoleServer, which loads target/classes with a fresh temporary
 * plugins folder per test, and compares what it prints. type clears the buffer, feeds typed lines
 * and returns only their output; edit rewrites text in config.yml, which needs a reload command to
 * take effect.
 */
package com.mimevo.jimdo.vipjoinplus;

import static org.junit.Assert.*;

import java.io.*;
import java.nio.file.*;

import org.bukkit.entity.Player;
import org.junit.*;
import org.junit.rules.TemporaryFolder;

import com.mimevo.jimdo.Cooldown;

import stubs.ConsoleServer;

public class MainTest {
    static final String PREFIX = "§6§l[§e§lVipJoinPlus§6§l] ", SOUND = "hears ENTITY_PLAYER_LEVELUP volume 1.0 pitch 1.0\n";
    /**
     * The x of 0.0 holds because the first player the server creates stands at the origin, and
     * Alex is created first in every test that launches a firework.
     */
    static final String FIREWORK = "firework at 0.0,64.0,0.0: [BALL_LARGE colors [RED, ORANGE, YELLOW, WHITE]"
            + " fades [AQUA, BLUE, PURPLE, FUCHSIA] flicker true trail true] power 1\n";

    @Rule
    public TemporaryFolder plugins = new TemporaryFolder();
    private final ByteArrayOutputStream out = new ByteArrayOutputStream();
    private ConsoleServer server;

    @Before
    public void start() throws Exception {
        server = new ConsoleServer(new File("target/classes"), plugins.getRoot(), new PrintStream(out, true, "UTF-8"));
    }

    private String type(String... lines) throws Exception {
        out.reset();
        for (String line : lines) {
            server.type(line);
        }
        return out.toString("UTF-8");
    }

    private void edit(String from, String to) throws IOException {
        // config.yml must already exist under the VipJoinPlus data folder, or readAllBytes throws;
        // every occurrence of the text is replaced.
        Path config = plugins.getRoot().toPath().resolve("VipJoinPlus/config.yml");
        Files.write(config, new String(Files.readAllBytes(config), "UTF-8").replace(from, to).getBytes("UTF-8"));
    }

    @Test
    public void fwLaunchesAFireworkAtAnOpPlayerOnly() throws Exception {
        type("op Alex", "join Sam");
        assertEquals(FIREWORK + "to Alex: " + PREFIX + "§aFirework launched!\n", type("Alex /fw"));
        assertEquals("to Sam: " + PREFIX + "§cYou do not have permission to do that.\n", type("Sam /fw"));
        assertEquals("to console: Only players can use this command\n", type("console /fw"));
    }

    @Test
    public void reloadBringsTheEditedMessages() throws Exception {
        type("op Alex", "join Sam");
        edit("Firework launched!", "Up!");
        edit("You do not have permission to do that.", "No.");
        assertEquals("to console: " + PREFIX + "§2§lConfig Reloaded!!\n", type("console /fwreload"));
        assertTrue(type("Alex /fw").endsWith("to Alex: " + PREFIX + "§aUp!\n"));
        assertEquals("to Sam: " + PREFIX + "§cNo.\n", type("Sam /fw"));
        assertEquals("to Sam: " + PREFIX + "§cNo.\n", type("Sam /fwr"));
    }

    @Test
    public void aNewPlayerIsGreetedOnce() throws Exception {
        // The first join counts one, so hasPlayedBefore is false and the sound then the firework
        // print; the second counts two and prints nothing.
        assertEquals("Alex " + SOUND + FIREWORK, type("join Alex"));
        assertEquals("", type("join Alex"));
    }

    @Test
    public void soundJoinFalseLeavesOnlyTheFirework() throws Exception {
        edit("Sound_Join: true", "Sound_Join: false");
        // The edit only applies once fwr reloads the config.
        type("console /fwr");
        assertEquals(FIREWORK, type("join Alex"));
    }

    @Test
    public void cooldownAndTasks() throws Exception {
        Player alex = server.player("Alex");
        Cooldown cooldown = new Cooldown(10);
        cooldown.setOnCooldown(alex);
        // After a 5 ms pause the test still expects 10 from getTimeLeft, and 0 for a player never
        // put on cooldown.
        Thread.sleep(5);
        assertTrue(cooldown.isCoolingDown(alex));
        assertEquals(10, cooldown.getTimeLeft(alex));
        assertFalse(cooldown.isCoolingDown(server.player("Sam")));
        assertEquals(0, cooldown.getTimeLeft(server.player("Sam")));

        // Both Task classes are expected to reset the held item's durability from 7 to 0.
        alex.getItemInHand().setDurability((short) 7);
        new Task(alex).run();
        assertEquals(0, alex.getItemInHand().getDurability());
        alex.getItemInHand().setDurability((short) 7);
        new com.mimevo.jimdo.Task(alex).run();
        assertEquals(0, alex.getItemInHand().getDurability());
    }
}
