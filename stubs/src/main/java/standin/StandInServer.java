// Stand-in for the Minecraft server (the host, not rebuilt): loads one plugin jar, enables it and drives it
// from typed console lines, with one player, Steve, standing in world "world" at (0, 64, 0).
package standin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileDescriptor;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.PrintStream;
import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.net.URL;
import java.net.URLClassLoader;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.logging.Handler;
import java.util.logging.LogRecord;
import java.util.logging.Logger;

import org.bukkit.Location;
import org.bukkit.Material;
import org.bukkit.Server;
import org.bukkit.Sound;
import org.bukkit.World;
import org.bukkit.block.data.BlockData;
import org.bukkit.command.CommandSender;
import org.bukkit.command.PluginCommand;
import org.bukkit.entity.Entity;
import org.bukkit.entity.FallingBlock;
import org.bukkit.entity.Player;
import org.bukkit.entity.Projectile;
import org.bukkit.event.Event;
import org.bukkit.event.EventHandler;
import org.bukkit.event.EventPriority;
import org.bukkit.event.Listener;
import org.bukkit.event.block.Action;
import org.bukkit.event.player.PlayerInteractEvent;
import org.bukkit.inventory.EquipmentSlot;
import org.bukkit.inventory.ItemStack;
import org.bukkit.inventory.PlayerInventory;
import org.bukkit.plugin.Plugin;
import org.bukkit.plugin.PluginManager;
import org.bukkit.plugin.java.JavaPlugin;
import org.bukkit.util.Vector;
import org.yaml.snakeyaml.Yaml;

/**
 * Console lines: {@code throw ...} runs a command as the console (which has every permission), {@code /throw ...}
 * as Steve; {@code tab throw re} prints Steve's completions; {@code perm <node>} grants Steve a permission;
 * {@code give <MATERIAL> [amount]} fills his main hand, {@code offhand <MATERIAL> [amount]} his off hand;
 * {@code stash <MATERIAL>} puts one elsewhere in his inventory; {@code look <yaw> <pitch>} turns him;
 * {@code world <name>} moves him; {@code click [ACTION]} is his click (a right-click in the air unless named; a
 * right-click calls the event once more for a filled off hand, as the game does), after which each sound and
 * spawned entity is printed;
 * {@code stop} or the end of input disables the plugin.
 */
public class StandInServer implements Server, PluginManager {
    private final File pluginFile;
    private final File folder;
    private final PrintStream out;
    private final Map<String, PluginCommand> commands = new HashMap<>();
    private final List<Registered> handlers = new ArrayList<>();
    private final Map<String, StandInWorld> worlds = new HashMap<>();
    /** The sounds (as text) and the spawned entities of the click being run. */
    private final List<Object> happened = new ArrayList<>();
    private final Steve steve = new Steve();
    private final CommandSender console = new CommandSender() {
        @Override
        public boolean hasPermission(String name) {
            return true;
        }

        @Override
        public void sendMessage(String message) {
            out.println(message);
        }
    };
    private JavaPlugin plugin;
    private int spawned;

    public StandInServer(File pluginFile, File folder, PrintStream out) {
        this.pluginFile = pluginFile;
        this.folder = folder;
        this.out = out;
    }

    public static void main(String[] args) throws Exception {
        if (args.length != 1) {
            System.err.println("usage: java -jar bukkit-standin.jar <plugin jar>");
            System.exit(2);
        }
        PrintStream out = new PrintStream(new FileOutputStream(FileDescriptor.out), true, StandardCharsets.UTF_8);
        StandInServer server = new StandInServer(new File(args[0]), new File("."), out);
        server.enable();
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line = in.readLine(); line != null; line = in.readLine()) {
            try {
                if (!server.command(line)) {
                    break;
                }
            } catch (RuntimeException e) {
                out.println("Error: " + e);
            }
        }
        server.disable();
    }

    /** Reads plugin.yml from the jar (or classes folder), makes its main class and enables it. */
    public void enable() throws IOException, ReflectiveOperationException {
        URLClassLoader loader = new URLClassLoader(new URL[] { pluginFile.toURI().toURL() }, getClass().getClassLoader());
        URL descriptionFile = loader.findResource("plugin.yml");
        if (descriptionFile == null) {
            throw new IOException(pluginFile + " holds no plugin.yml");
        }
        Map<String, Object> description;
        try (InputStream in = descriptionFile.openStream()) {
            description = new Yaml().load(in);
        }
        String name = description.get("name").toString();
        for (Object command : ((Map<?, ?>) description.getOrDefault("commands", Map.of())).keySet()) {
            commands.put(command.toString(), new PluginCommand(command.toString()));
        }
        plugin = loader.loadClass(description.get("main").toString()).asSubclass(JavaPlugin.class)
                .getDeclaredConstructor().newInstance();
        plugin.init(this, new File(folder, "plugins/" + name), commands, logger(name));
        plugin.getLogger().info("Enabling " + name + " v" + description.get("version"));
        plugin.onEnable();
    }

    public void disable() {
        plugin.getLogger().info("Disabling");
        plugin.onDisable();
    }

    private Logger logger(String name) {
        Logger logger = Logger.getAnonymousLogger();
        logger.setUseParentHandlers(false);
        logger.addHandler(new Handler() {
            @Override
            public void publish(LogRecord record) {
                out.println("[" + name + "] " + record.getMessage());
            }

            @Override
            public void flush() {
            }

            @Override
            public void close() {
            }
        });
        return logger;
    }

    /** Runs one console line; false for stop. */
    public boolean command(String line) {
        if (line.startsWith("tab ")) {
            String[] words = line.substring(4).split(" ", -1);
            PluginCommand command = commands.get(words[0]);
            String[] args = Arrays.copyOfRange(words, 1, words.length);
            // With no tab completer this prints an empty list; Bukkit would also try the executor
            // if it completes tabs, and otherwise completes with the names of online players.
            out.println(command == null || command.getTabCompleter() == null ? List.of()
                    : command.getTabCompleter().onTabComplete(steve, command, words[0], args));
            return true;
        }
        String[] words = line.trim().split("\\s+");
        switch (words[0]) {
            case "stop":
                return false;
            case "":
                break;
            case "perm":
                steve.permissions.add(words[1]);
                break;
            case "give":
                steve.inventory.hand = new ItemStack(material(words[1]), words.length > 2 ? Integer.parseInt(words[2]) : 1);
                break;
            case "offhand":
                steve.inventory.offHand = new ItemStack(material(words[1]), words.length > 2 ? Integer.parseInt(words[2]) : 1);
                break;
            case "stash":
                steve.inventory.stash.add(new ItemStack(material(words[1]), 1));
                break;
            case "look":
                steve.yaw = Float.parseFloat(words[1]);
                steve.pitch = Float.parseFloat(words[2]);
                break;
            case "world":
                steve.world = worlds.computeIfAbsent(words[1], StandInWorld::new);
                break;
            case "click":
                click(words.length > 1 ? Action.valueOf(words[1].toUpperCase()) : Action.RIGHT_CLICK_AIR);
                break;
            default:
                boolean player = words[0].startsWith("/");
                String label = player ? words[0].substring(1) : words[0];
                PluginCommand command = commands.get(label.toLowerCase());
                if (command == null || command.getExecutor() == null) {
                    out.println("Unknown command: " + label);
                } else {
                    // The boolean that onCommand returns is dropped, and no permission given for
                    // the command in plugin.yml is checked first; Bukkit checks that permission
                    // before running the executor and, when onCommand returns false, sends the
                    // command's usage message.
                    command.getExecutor().onCommand(player ? steve : console, command, label,
                            Arrays.copyOfRange(words, 1, words.length));
                }
        }
        return true;
    }

    private static Material material(String name) {
        return Material.valueOf(name.toUpperCase());
    }

    private void click(Action action) {
        happened.clear();
        callEvent(new PlayerInteractEvent(steve, action, EquipmentSlot.HAND));
        if (action.name().startsWith("RIGHT") && steve.inventory.offHand.getType() != Material.AIR) {
            callEvent(new PlayerInteractEvent(steve, action, EquipmentSlot.OFF_HAND));
        }
        for (Object thing : happened) {
            out.println(thing);
        }
        out.println("Steve's hand: " + steve.inventory.hand);
    }

    @Override
    public PluginManager getPluginManager() {
        return this;
    }

    @Override
    public void registerEvents(Listener listener, Plugin owner) {
        // Only public methods are scanned here, inherited ones included; Bukkit also takes the
        // listener class's own non-public methods, so a private @EventHandler method is never
        // called by this stub but is called by a real server.
        for (Method method : listener.getClass().getMethods()) {
            EventHandler handler = method.getAnnotation(EventHandler.class);
            if (handler != null && method.getParameterCount() == 1) {
                handlers.add(new Registered(handler.priority(), listener, method));
            }
        }
        handlers.sort(Comparator.comparing(Registered::priority));
    }

    @Override
    public void callEvent(Event event) {
        for (Registered handler : handlers) {
            if (handler.method().getParameterTypes()[0].isInstance(event)) {
                try {
                    handler.method().invoke(handler.listener(), event);
                } catch (InvocationTargetException e) {
                    // Only the cause's text is printed here, where Bukkit logs the whole stack
                    // trace; in both, the remaining handlers still run.
                    out.println("Could not pass " + event.getClass().getSimpleName() + " to the plugin: " + e.getCause());
                } catch (IllegalAccessException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
    }

    private record Registered(EventPriority priority, Listener listener, Method method) {
    }

    private final class StandInWorld implements World {
        private final String name;

        StandInWorld(String name) {
            this.name = name;
        }

        @Override
        public String getName() {
            return name;
        }

        @Override
        public <T extends Entity> T spawn(Location location, Class<T> type) {
            Spawned entity = new Spawned(type.getSimpleName() + "#" + ++spawned, location);
            happened.add(entity);
            return type.cast(Proxy.newProxyInstance(type.getClassLoader(), new Class<?>[] { type }, entity));
        }

        @Override
        public FallingBlock spawnFallingBlock(Location location, BlockData data) {
            FallingBlock block = spawn(location, FallingBlock.class);
            ((Spawned) Proxy.getInvocationHandler(block)).values.put("blockData", data);
            return block;
        }

        @Override
        public void playSound(Location location, Sound sound, float volume, float pitch) {
            happened.add("sound " + sound + " played in world " + name);
        }
    }

    /** An entity: keeps every value the plugin sets on it; its own toString is the line printed after the click. */
    private static final class Spawned implements InvocationHandler {
        private final String name;
        private final Location location;
        private final Map<String, Object> values = new LinkedHashMap<>();
        private final List<Object> passengers = new ArrayList<>();

        Spawned(String name, Location location) {
            this.name = name;
            this.location = location;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) {
            String called = method.getName();
            switch (called) {
                case "getLocation":
                    return location;
                case "getWorld":
                    return location.getWorld();
                case "toString":
                    return name;
                case "hashCode":
                    return System.identityHashCode(proxy);
                case "equals":
                    return proxy == args[0];
                case "addPassenger":
                    return passengers.add(args[0]);
                default:
                    // Any other getter or method throws here, where a real entity would answer it;
                    // setters only record their argument for the printed line.
                    if (!called.startsWith("set")) {
                        throw new UnsupportedOperationException(called);
                    }
                    // setVelocity records velocity, setIsIncendiary records incendiary.
                    String key = called.replaceFirst("^set(Is)?", "");
                    values.put(Character.toLowerCase(key.charAt(0)) + key.substring(1), args[0]);
                    return null;
            }
        }

        @Override
        public String toString() {
            StringBuilder line = new StringBuilder("spawned " + name + " at " + location);
            values.forEach((key, value) -> line.append(' ').append(key).append('=').append(value));
            if (!passengers.isEmpty()) {
                line.append(" passengers=").append(passengers);
            }
            return line.toString();
        }
    }

    private static final class Inventory implements PlayerInventory {
        private ItemStack hand = new ItemStack(Material.AIR, 0);
        private ItemStack offHand = new ItemStack(Material.AIR, 0);
        private final List<ItemStack> stash = new ArrayList<>();

        @Override
        public ItemStack getItemInMainHand() {
            return hand;
        }

        @Override
        public boolean contains(Material material) {
            return hand.getType() == material || stash.stream().anyMatch(stack -> stack.getType() == material);
        }
    }

    private final class Steve implements Player {
        private final Set<String> permissions = new HashSet<>();
        private final Inventory inventory = new Inventory();
        private StandInWorld world = worlds.computeIfAbsent("world", StandInWorld::new);
        private float yaw;
        private float pitch;

        @Override
        public Location getLocation() {
            return new Location(world, 0, 64, 0, yaw, pitch);
        }

        @Override
        public Location getEyeLocation() {
            return new Location(world, 0, 64 + 1.62, 0, yaw, pitch);
        }

        @Override
        public World getWorld() {
            return world;
        }

        @Override
        public PlayerInventory getInventory() {
            return inventory;
        }

        @Override
        public <T extends Projectile> T launchProjectile(Class<? extends T> type) {
            T projectile = world.spawn(getEyeLocation(), type);
            projectile.setVelocity(getEyeLocation().getDirection());
            return projectile;
        }

        @Override
        public void playSound(Location location, Sound sound, float volume, float pitch) {
            happened.add("sound " + sound + " played to Steve");
        }

        @Override
        public boolean hasPermission(String name) {
            // Only nodes granted with perm count here; a real player also holds the permissions
            // that plugin.yml defaults grant to everyone.
            return permissions.contains(name);
        }

        @Override
        public void sendMessage(String message) {
            out.println("[to Steve] " + message);
        }

        /**
         * A real player can be given a velocity, a passenger and a custom name; this stub throws
         * for all three.
         */
        @Override
        public void setVelocity(Vector velocity) {
            throw new UnsupportedOperationException("Steve is never thrown");
        }

        @Override
        public boolean addPassenger(Entity passenger) {
            throw new UnsupportedOperationException("Steve carries nothing");
        }

        @Override
        public void setCustomName(String name) {
            throw new UnsupportedOperationException("Steve keeps his name");
        }

        @Override
        public String toString() {
            return "Steve";
        }
    }
}
