package com.lanbeno.th;

import com.lanbeno.th.commands.Completions;
import com.lanbeno.th.commands.MainCommand;
import com.lanbeno.th.listener.PlayerInteractListener;

import java.io.File;
import java.io.IOException;

import org.bukkit.configuration.InvalidConfigurationException;
import org.bukkit.configuration.file.FileConfiguration;
import org.bukkit.configuration.file.YamlConfiguration;
import org.bukkit.plugin.java.JavaPlugin;

public class Main extends JavaPlugin {

    /**
     * Cleared in onDisable, so getInstance() returns null while the plugin is disabled.
     */
    public static Main plugin;

    private File configFile;
    private File checklistFile;

    // Create references to the custom config files FileConfiguration object
    private static FileConfiguration config;
    private static FileConfiguration checklist;

    @Override
    public void onEnable() {
        // Set before the commands and listener are registered, since they reach the plugin through
        // getInstance().
        plugin = this;
        createFiles();

        // getCommand returns null unless "throw" is declared in plugin.yml.
        getCommand("throw").setExecutor(new MainCommand());
        getCommand("throw").setTabCompleter(new Completions());

        getServer().getPluginManager().registerEvents(new PlayerInteractListener(), this);
    }

    @Override
    public void onDisable() {
        plugin = null;
    }

    public static Main getInstance() {
        return plugin;
    }

    private void createFiles() {

        // Define References to the custom Config files
        configFile = new File(getDataFolder(), "config.yml");
        checklistFile = new File(getDataFolder(), "checklist.yml");

        // Check if the config file exists, if it doesn't create the parent directory
        // plus the actual config file by copying one from the plugin's resources.
        if (!configFile.exists()) {
            configFile.getParentFile().mkdirs();
            // With false, an existing file is never overwritten, so edits to it are kept.
            saveResource("config.yml", false);
        }

        // Check if the checklist File exists, if it doesn't do the same thing as with the
        // config file above.
        if (!checklistFile.exists()) {
            checklistFile.getParentFile().mkdirs();
            saveResource("checklist.yml", false);
        }

        // Create the FileConfiguration Objects
        config = new YamlConfiguration();
        checklist = new YamlConfiguration();

        // Load the Configurations
        try {
            // load the config
            config.load(configFile);
            // load the checklist
            checklist.load(checklistFile);
        } catch (IOException | InvalidConfigurationException e) {
            // A load error is only printed; enabling continues with whatever was loaded.
            e.printStackTrace();
        }
    }

    public void reload() {
        // Swaps in new objects, so fetch getSetting() and getListings() on each use instead of
        // keeping a reference.
        config = YamlConfiguration.loadConfiguration(configFile);
        checklist = YamlConfiguration.loadConfiguration(checklistFile);
    }

    // Public accessor for the config values
    public static FileConfiguration getSetting() {
        return config;
    }

    public static FileConfiguration getListings() {
        return checklist;
    }

}
