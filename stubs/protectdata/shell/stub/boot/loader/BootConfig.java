// Stand-in for the app-protection shell's boot settings, which can't be had; the stand-in
// Bootstrap reads nothing from them.
package protectdata.shell.stub.boot.loader;

public final class BootConfig {
    public static String entry = "";

    private BootConfig() {
    }
}
