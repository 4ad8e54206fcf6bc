/*
 * Loads gun definitions from text files. readFiles caches each file's lines, and createGuns then
 * replaces the global gun list with one Gun for each cached file, so readFiles must run first for
 * new files to be seen.
 */
package fileutils;

import dranevex.Gun;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.ArrayList;
import java.util.Scanner;

import org.bukkit.Bukkit;

public class FileUtil
{
	private static ArrayList<ArrayList<String>> gunConfig=new ArrayList<ArrayList<String>>();
	
	public static void readFiles()
	{
		gunConfig.clear();
		// Reads every file in plugins/NormeDex under the working directory; each file becomes one
		// gun's lines.
		File pewFolder=new File(System.getProperty("user.dir")+File.separator+"plugins"+File.separator+"NormeDex");
		// A missing folder is created and left empty, so createGuns then yields zero guns.
		if(pewFolder.exists())
		{
			Bukkit.getLogger().info("NormeDex config folder found containing "+pewFolder.listFiles().length+" items");
			for(File file:pewFolder.listFiles())
			{
				try
				{
					Scanner scanner=new Scanner(file);
					ArrayList<String> lines=new ArrayList<String>();
					while(scanner.hasNextLine())
						lines.add(scanner.nextLine());
					gunConfig.add(lines);
					scanner.close();
				} catch(FileNotFoundException e)
				{
					e.printStackTrace();
				}
			}
		}else
		{
			pewFolder.mkdir();
		}
	}
	public static void createGuns()
	{
		Gun.gunList().clear();
		for(ArrayList<String> lines:gunConfig)
		{	
			Gun gun=new Gun();
			for(String line:lines)
			{
				String args[]=line.split(" ");
				// Lines starting with '#' are comments; '@' stands for a space
				if(line.toCharArray().length>0&&line.toCharArray()[0]!='#'&&args.length>=2)
				{
					// Only the first two space-separated tokens count, e.g. "a@b c@d extra" sets
					// attribute "a b" to "c d".
					gun.setAttribute(args[0].replace('@',' '),args[1].replace('@',' '));
				}
			}
			Bukkit.getLogger().info("Loaded gun \""+gun.getName()+"\"");
			Gun.gunList().add(gun);
		}
		Bukkit.getLogger().info("Loaded "+Gun.gunList().size()+" guns");
	}
}
