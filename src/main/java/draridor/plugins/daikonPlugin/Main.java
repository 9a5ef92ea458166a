package draridor.plugins.daikonPlugin;

import java.io.BufferedReader;
import java.io.File;
import java.io.FileReader;
import java.io.IOException;
import java.util.SortedSet;
import java.util.TreeSet;

import javax.swing.JOptionPane;

/**
 * This class is responsible for getting the names of the "daikon" files to offer for selection.
 *
 */
public class Main {

	/**
	 * This method reads the file given as first argument, where the names of the generated files
	 * are stored one per line. Once loaded the file names, it appends them in a sorted set that is sent to
	 * the FileSelection main method.
	 * 
	 * @param args command line attributes
	 */
	public static void main(String[] args) {
		
		// With null or empty args nothing is shown.
		if(args != null && args.length > 0){
			SortedSet<String> fileNames = new TreeSet<String>();
			String daikonFiles = args[0];  
			FileReader frFiles = null;
			BufferedReader brFiles = null;
			
			try{
				File fichero = new File(daikonFiles);
				// If the list file is missing, only a message box is shown and no dialog opens.
				if(fichero.exists()){
					frFiles = new FileReader(daikonFiles);
					brFiles = new BufferedReader(frFiles);
					
					// Once that we are reading the filepaths files we must store it in a sorted set named fileNames.
					String fileName = "";
					// Each line becomes one entry; repeated lines collapse into one.
					while((fileName = brFiles.readLine()) != null){
						fileNames.add(fileName);
					}
					// The reader is closed before the dialog is queued, since FileSelection.main
					// returns at once.
					brFiles.close();
					
					// During initiation, attributes are sent to FileSelection window (main).
					FileSelection.main(fileNames);
				}else
					JOptionPane.showMessageDialog(null, "There are no files to send to Daikon!\n" +
							"You must have some Daikon output set and run some simulation to get the needed files.");
			}catch(IOException e){
				// A read error is only printed; no dialog or message appears.
				e.printStackTrace();			
			}
		}
	}
	
	private static void showErrorMessage(){
	}
  
	/**
	 * Plugin Method accessible by the main DrariDor environment
	 * 
	 * @param args command line arguments
	 */
	public static void pluginHook(String[] args){
		main(args);
	}  
}
