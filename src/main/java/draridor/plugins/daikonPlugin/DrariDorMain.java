package draridor.plugins.daikonPlugin;

import java.io.File;

/**
 * This class launches the DaikonInterface jar as a separate process.
 *
 */
public class DrariDorMain {
	public static String path;
	public static String jar;
	/**
	 * Shared by all callers, so at most one launched process is tracked at a time.
	 */
	public static Process p=null;
	
	/**
	 * Method that sets the path to the plugins folder and to the jar file.
	 */
	public static void setPath(){
		path = System.getProperty("user.dir")+File.separator+"plugins"+File.separator;
		jar = path+"DaikonInterface.jar";
	}
	
	/**
	 * This method runs the DaikonInterface jar file located in the plugins folder, passing it the
	 * given argument. Any previously launched process is destroyed first.
	 *  
	 * @param arg argument passed to the jar
	 */
	 public static void run(String arg) {

      try {

          Runtime run = Runtime.getRuntime();

          // A process from an earlier launch is destroyed before the new one starts.
          if (p != null) {
              p.destroy();
          }
          
          // This statement sets the maximum memory allocation pool to 1024 Megabytes.
          p = run.exec(new String[]{"java", "-jar","-Xmx1024m", jar, arg});

      } catch (Exception e) {
          e.printStackTrace();
      }
  }  
	 
	public static void main(String[] args){
		// The path is rebuilt from user.dir on every call.
		setPath();
		// args must hold at least one element.
		run(args[0]);
	}
	
}
