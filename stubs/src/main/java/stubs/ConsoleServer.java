// Stand-in for a Minecraft server: loads a plug-in jar, takes typed lines, prints what players get.
package stubs;

import java.io.*;
import java.lang.reflect.Method;
import java.net.*;
import java.util.*;

import org.bukkit.*;
import org.bukkit.command.*;
import org.bukkit.entity.*;
import org.bukkit.event.*;
import org.bukkit.event.player.PlayerLoginEvent;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.meta.FireworkMeta;
import org.bukkit.plugin.*;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.scheduler.BukkitScheduler;
import org.yaml.snakeyaml.Yaml;

public final class ConsoleServer implements Server, BukkitScheduler, PluginManager, World {
    private final PrintStream out;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final Map<String, StandInPlayer> players = new HashMap<>();
    private final List<Runnable> tasks = new ArrayList<>();
    private final List<Listener> listeners = new ArrayList<>();
    private final CommandSender console = new CommandSender() {
        public void sendMessage(String message) {
            out.println("to console: " + message);
        }

        public boolean hasPermission(String permission) {
            return true;
        }
    };

    public static void main(String[] args) throws Exception {
        ConsoleServer server = new ConsoleServer(new File(args[0]), new File("plugins"), System.out);
        Scanner in = new Scanner(System.in);
        while (in.hasNextLine()) {
            try {
                server.type(in.nextLine());
            } catch (Exception e) {
                e.printStackTrace(System.out);
            }
        }
    }

    public ConsoleServer(File jar, File plugins, PrintStream out) throws Exception {
        this.out = out;
        URLClassLoader loader = new URLClassLoader(new URL[] {jar.toURI().toURL()}, getClass().getClassLoader());
        Map<String, Object> description = new Yaml().load(loader.findResource("plugin.yml").openStream());
        Map<String, Map<String, String>> declared = (Map<String, Map<String, String>>) description.get("commands");
        for (String name : declared.keySet()) {
            commands.put(name, new PluginCommand(name, declared.get(name) == null ? null : declared.get(name).get("usage")));
        }
        JavaPlugin plugin = (JavaPlugin) loader.loadClass((String) description.get("main")).newInstance();
        plugin.init(this, new File(plugins, (String) description.get("name")));
        plugin.onEnable();
    }

    // One typed line; the tasks that it schedules run after it.
    public void type(String line) throws Exception {
        String[] words = line.trim().split(" +", 2);
        if (words.length < 2) {
            out.println("Type: join NAME, op NAME, NAME /command args, console /command args");
        } else if (words[0].equals("join")) {
            PlayerLoginEvent event = new PlayerLoginEvent(player(words[1]));
            player(words[1]).joins++;
            for (Listener listener : listeners) {
                for (Method method : listener.getClass().getMethods()) {
                    if (method.isAnnotationPresent(EventHandler.class) && method.getParameterTypes()[0].isInstance(event)) {
                        method.invoke(listener, event);
                    }
                }
            }
        } else if (words[0].equals("op")) {
            player(words[1]).op = true;
        } else {
            CommandSender sender = words[0].equals("console") ? console : player(words[0]);
            String[] args = words[1].replaceFirst("^/", "").split(" +");
            PluginCommand command = commands.get(args[0].toLowerCase());
            if (command == null) {
                sender.sendMessage("Unknown command");
            } else if (!command.getExecutor().onCommand(sender, command, args[0], Arrays.copyOfRange(args, 1, args.length))) {
                // The usage is sent as is; Bukkit replaces <command> with the label first.
                sender.sendMessage(command.getUsage());
            }
        }
        // Scheduled tasks run once the typed line is done, whatever delay was asked.
        while (!tasks.isEmpty()) {
            tasks.remove(0).run();
        }
    }

    public StandInPlayer player(String name) {
        return players.computeIfAbsent(name, StandInPlayer::new);
    }

    public BukkitScheduler getScheduler() {
        return this;
    }

    public PluginManager getPluginManager() {
        return this;
    }

    public PluginCommand getPluginCommand(String name) {
        return commands.get(name);
    }

    /**
     * The delay is ignored, and the returned number is the task list's size rather than a task id.
     */
    public int scheduleSyncDelayedTask(Plugin plugin, Runnable task, long delay) {
        tasks.add(task);
        return tasks.size();
    }

    public void registerEvents(Listener listener, Plugin plugin) {
        listeners.add(listener);
    }

    public <T extends Entity> T spawn(Location location, Class<T> type) {
        return type.cast(new Rocket(location));
    }

    // A player standing at a place of its own, printing what it gets.
    public final class StandInPlayer implements Player {
        final String name;
        /**
         * Each new player stands 10 further along x; the first is at 0,64,0.
         */
        final Location location = new Location(players.size() * 10, 64, 0);
        boolean op;
        int joins;
        ItemStack hand = new ItemStack();

        StandInPlayer(String name) {
            this.name = name;
        }

        public String getName() {
            return name;
        }

        /**
         * Counts only joins typed since this server started, counted before handlers run: false on
         * the first, true after.
         */
        public boolean hasPlayedBefore() {
            return joins > 1;
        }

        public Location getLocation() {
            return location;
        }

        public World getWorld() {
            return ConsoleServer.this;
        }

        public void playSound(Location location, Sound sound, float volume, float pitch) {
            out.println(name + " hears " + sound + " volume " + volume + " pitch " + pitch);
        }

        public ItemStack getItemInHand() {
            return hand;
        }

        public void setItemInHand(ItemStack item) {
            hand = item;
        }

        public void sendMessage(String message) {
            out.println("to " + name + ": " + message);
        }

        /**
         * Every permission is granted exactly when the player is op.
         */
        public boolean hasPermission(String permission) {
            return op;
        }
    }

    // A firework, launched with the meta that is set on it.
    private final class Rocket implements Firework, FireworkMeta {
        final Location location;
        final List<FireworkEffect> effects = new ArrayList<>();
        int power;

        Rocket(Location location) {
            this.location = location;
        }

        /**
         * The rocket is its own meta, so edits apply at once; Bukkit returns a copy that counts
         * only once set back.
         */
        public FireworkMeta getFireworkMeta() {
            return this;
        }

        public void setFireworkMeta(FireworkMeta meta) {
            out.println("firework at " + location + ": " + effects + " power " + power);
        }

        public void addEffect(FireworkEffect effect) {
            effects.add(effect);
        }

        public void setPower(int power) {
            this.power = power;
        }
    }
}
