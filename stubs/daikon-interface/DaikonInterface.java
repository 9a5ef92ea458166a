/*
 * Stand-in for DaikonInterface.jar, another program of the host environment that runs an
 * invariant detector on a data file; no package registry serves it. This one only records what it
 * was handed: it appends the name and the file's line count to plugins/DaikonInterface.log.
 */
import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;

/**
 * Started by the plug-in as a separate process, in the plug-in's working directory.
 */
public class DaikonInterface {

	/**
	 * Reads the file named by the first argument and logs its line count, or that it is missing.
	 * 
	 * @param args the name of the data file
	 */
	public static void main(String[] args) throws IOException {
		String line;
		File file = new File(args[0]);
		if (file.exists()) {
			int lines = 0;
			BufferedReader reader = new BufferedReader(new FileReader(file));
			while (reader.readLine() != null)
				lines++;
			reader.close();
			line = args[0] + ": " + lines + " lines";
		} else
			line = args[0] + ": missing";
		PrintWriter log = new PrintWriter(new FileWriter("plugins" + File.separator + "DaikonInterface.log", true));
		log.println(line);
		log.close();
	}
}
