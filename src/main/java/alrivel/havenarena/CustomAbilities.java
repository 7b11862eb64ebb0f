package alrivel.havenarena;

import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.StandardCopyOption;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.bukkit.Bukkit;

import alrivel.valorlessutils.AlrivelUtils;

/**
 * Copies bundled ability class files into MobArena's data folder and lists the ability names that
 * config keys are built from.
 */
public class CustomAbilities {

	/**
	 * Copy an ability class file from the jar into MobArena's abilities folder
	 */
	public static void Copy(String file){
		// Copy("FireAura") reads the jar resource "FireAura.class" and writes it to <MobArena data
		// folder>/abilities/FireAura.class.
		copyResourceFile(String.format("%s.class", file), String.format("/abilities/%s.class", file));
	}
	
	/**
	 * Copy file from jar into the MobArena data folder
	 */
	private static void copyResourceFile(String resourcePath, String destinationPath) {
	    // When the resource is missing from the jar, the method only logs a warning and returns,
	    // so no directory or file is created.
	    InputStream resourceStream = Main.plugin.getResource(resourcePath);
	    if (resourceStream == null) {
	    	AlrivelUtils.Log.Warning(Main.plugin, "Not Found: " + resourcePath);
	        return;
	    }
	    
	    // The data folder path and destinationPath are joined by string concatenation. That is why
	    // destinationPath must start with "/".
	    Path destinationFile = new File(Bukkit.getPluginManager().getPlugin("MobArena").getDataFolder() + destinationPath).toPath();

	    // Copy errors are logged but not rethrown, so callers are never told that a copy failed.
	    try {
	        // Create the directories only if they do not exist
	        Files.createDirectories(destinationFile.getParent());
	        // Copy the resource to the destination path, replacing if it exists
	        Files.copy(resourceStream, destinationFile, StandardCopyOption.REPLACE_EXISTING);
	        AlrivelUtils.Log.Info(Main.plugin, "Success: " + destinationPath);
	    } catch (IOException e) {
	        AlrivelUtils.Log.Error(Main.plugin, "Failed: " + e.getMessage());
	    } finally {
	        // Runs on both success and failure, so the stream is always closed once it has been
	        // opened.
	        try {
	            resourceStream.close(); // Ensure the input stream is closed
	        } catch (IOException e) {
	        	AlrivelUtils.Log.Error(Main.plugin, "Failed to close resource stream: " + e.getMessage());
	        }
	    }
	}
	
	/**
	 * Get all ability filenames, sorted alphabetically
	 */
	public static List<String> GetAbilityFileNames(){
		
		// A new list is built on every call, so callers may change it freely. These names must
		// match both the .class resource names and the boss-abilities.<name> keys.
		List<String> list = new ArrayList<String>();
		list.add("KnockupAll");
		list.add("KnockupNearby");
		list.add("KnockupRandom");
		list.add("KnockupTarget");
		list.add("ChainLightning");
		list.add("DisorientDistant");
		list.add("DisorientNearby");
		list.add("DisorientTarget");
		list.add("FetchDistant");
		list.add("FetchNearby");
		list.add("FetchTarget");
		list.add("FireAura");
		list.add("LightningAura");
		list.add("LivingBomb");
		list.add("ObsidianBomb");
		list.add("PullDistant");
		list.add("PullNearby");
		list.add("PullTarget");
		list.add("RootTarget");
		list.add("ShuffleHotbar");
		list.add("Minions");
		list.add("ArrowRain");
		list.add("BarrageAll");
		list.add("BarrageNearby");
		list.add("BarrageRandom");
		list.add("BarrageTarget");
		list.add("PotionRain");
		list.add("PotionRainLingering");
		list.add("MinionsSacrifice");
		list.add("MinionsExplode");
		// Sorting makes the returned order independent of the order in which names are added.
		// String ordering puts "Minions" before "MinionsExplode".
		Collections.sort(list);
		return list;
	}
	
}
