// Stand-in for the Vigame SDK's result of the pay agent's init (the SDK is not rebuilt here).
package unnamed;

public class at {
}
