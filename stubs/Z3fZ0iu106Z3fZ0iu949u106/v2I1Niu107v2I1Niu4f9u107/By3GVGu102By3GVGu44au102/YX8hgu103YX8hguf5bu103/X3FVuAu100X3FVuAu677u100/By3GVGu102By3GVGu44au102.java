// Stand-in for the AndroidPicker library, not served by the registry: the contract of a wheel item
// that gives its own display text (package and name as the project imports them).
package Z3fZ0iu106Z3fZ0iu949u106.v2I1Niu107v2I1Niu4f9u107.By3GVGu102By3GVGu44au102.YX8hgu103YX8hguf5bu103.X3FVuAu100X3FVuAu677u100;

public interface By3GVGu102By3GVGu44au102 {
    /** The text a wheel shows for this item. */
    String provideText();
}
