package operation5a.lotcounter.base;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStreamWriter;

/**
 * Tallies lot files in one folder by the direction letter in their names and writes the totals to
 * info.txt in that same folder.
 */
public class Counter {
    
    // run method for counter class
    static public void count(String path)
    {
        // create the info file if it does not exist yet
        File file = new File(path + "/info.txt");
        // The file is created before the folder is listed, so info.txt is always among the listed
        // entries.
        if (!file.exists()) {
            try {
                file.createNewFile();
            } catch (IOException e) {
                System.out.println("Could not create a new file!");
                return;
            }
        }
        
        // get an output stream for the file
        try {
            // Opening the stream truncates any existing info.txt, so earlier totals are replaced
            // rather than appended.
            FileOutputStream outStream = new FileOutputStream(file);
            OutputStreamWriter writer = new OutputStreamWriter(outStream, "ISO-8859-1");

            File folder = new File(path);
            File[] listOfFiles = folder.listFiles();
            int countN = 0;
            int countE = 0;
            int countS = 0;
            int countW = 0;

            // for each lotting file in the folder, count the direction of the building
            for (File lotFile : listOfFiles) {
               
                // only names longer than 7 characters carry a direction at index 6
                String lotName = lotFile.getName();
                if (lotName.length() > 7) {
                    // The check is case-sensitive, and other letters are ignored. info.txt itself
                    // has 'x' at index 6, so it is never counted.
                    char direction = lotName.charAt(6);
                    if (direction ==  'N') {
                        countN += 1;
                    } else if (direction == 'E') {
                        countE += 1;
                    } else if (direction == 'S') {
                        countS += 1;
                    } else if (direction == 'W') {
                        countW += 1;
                    } 
                }
            
            }  
            System.out.println("N: " + countN);
            System.out.println("E: " + countE);
            System.out.println("S: " + countS);
            System.out.println("W: " + countW);
                
            // save the result of the loop to the file
            writer.write("Number of building facing north: \r\n");
            writer.write(String.valueOf(countN) + "\r\n");
            writer.write("Number of building facing east: \r\n");
            writer.write(String.valueOf(countE) + "\r\n");
            writer.write("Number of building facing south: \r\n");
            writer.write(String.valueOf(countS) + "\r\n");
            writer.write("Number of building facing west: \r\n");
            writer.write(String.valueOf(countW) + "\r\n");      
            writer.close();
            outStream.close();
            
           
        } catch (IOException e) {
            System.out.println("Could not save file!");
            return;
        } 
        
    }
    
}
