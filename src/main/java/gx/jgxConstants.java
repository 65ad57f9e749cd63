package gx;

public interface jgxConstants {
  public final static int GX_PROPERTY_NONE = 0;
  public final static int GX_PROPERTY_STRING = 1;
  public final static int GX_PROPERTY_INT = 2;
  public final static int GX_PROPERTY_FLOAT = 3;
  public final static int GX_VARIANT_NONE = 0;
  public final static int GX_VARIANT_INT = 1;
  public final static int GX_VARIANT_FLOAT = 2;
  public final static int GX_VARIANT_STRING = 3;
  public final static int GX_VARIANT_BINARY = 4;
  public final static int GX_VARIANT_LIST = 5;
}
