package gx;

public interface jgxConstants {
  public final static int GX_PROPERTY_NONE = 0;
  public final static int GX_PROPERTY_STRING = 1;
  public final static int GX_PROPERTY_INT = 2;
  public final static int GX_PROPERTY_FLOAT = 3;
}
