/*
 * Stand-in for a decoy class of the packer: the first commit names it only in dead branches
 * (`if (Build.VERSION.SDK_INT <= 0) Exists2.class.toString();`), so an empty class serves.
 */
package a.does.not;

public class Exists2 {
}
