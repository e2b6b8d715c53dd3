/*
 * Runs Counter.count on the folder path given as first argument.
 */
package operation5a.lotcounter.base;

public class Main {
    
    public static void main(String[] args) {
        // No argument means no folder, so exit without output.
        if (args.length == 0) {
            return;
        }
        
        String path = args[0];
        Counter.count(path);
    }
}
