import gx.*;

// Loads IN, converts it to gray at half its size, saves OUT as PNG and prints the sizes.
public class Example {
  public static void main(String[] args) {
    gxImage img = new gxImage();
    if (!img.Load(args[0])) {
      System.err.println(gxSystem.GetErrorString());
      System.exit(1);
    }
    System.out.println("in:  " + img.GetXSize() + " x " + img.GetYSize());
    gxImage out = new gxImage();
    // Integer division rounds odd sizes down, e.g. 5 x 3 becomes 2 x 1. Save runs only if Convert
    // succeeded.
    if (!out.Convert(img, img.GetXSize() / 2, img.GetYSize() / 2, jgx.GX_GRAY) || !out.Save(args[1], jgx.GX_PNG)) {
      System.err.println(gxSystem.GetErrorString());
      System.exit(1);
    }
    System.out.println("out: " + out.GetXSize() + " x " + out.GetYSize());
  }
}
