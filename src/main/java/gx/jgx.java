/*
 * Has no members of its own; implementing jgxConstants makes that interface's constants reachable
 * through jgx.
 */
package gx;

public class jgx implements jgxConstants {
}
