package gx;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * Checks gxVariant values with an id and a kind (int, float, string, binary or list), plus child
 * variants selected by id and occurrence. Items fetched from a list are shared with it, while
 * Create from another variant copies deeply.
 */
class VariantTest implements jgxConstants {
  static gxVariant make(int id, int value) {
    gxVariant v = new gxVariant();
    v.Create(id, value);
    return v;
  }

  @Test
  void eachValueKindReadsBack() {
    gxVariant v = make(7, -1);
    assertEquals(7, v.GetID());
    assertEquals(GX_VARIANT_INT, v.GetType());
    assertEquals(4, v.GetSize());
    assertEquals(-1, v.GetInt());
    assertEquals(4294967295L, v.GetUInt());
    assertEquals(-1.0, v.GetFloat());
    v.Create(1, 2.75);
    assertEquals(GX_VARIANT_FLOAT, v.GetType());
    // 2.75 read as an int gives 2, so the fraction is dropped.
    assertEquals(2, v.GetInt());
    v.Create(2, "h\u00e9llo");
    assertEquals(GX_VARIANT_STRING, v.GetType());
    // The offset counts characters: h and é are skipped, leaving llo.
    assertEquals("llo", v.GetUnicode(2));
    v.Create(3, new byte[] {1, 2, 3});
    assertEquals(GX_VARIANT_BINARY, v.GetType());
    assertEquals(3, v.GetSize());
    assertTrue(v.CreateEmpty(GX_VARIANT_BINARY, 5));
    assertEquals(5, v.GetSize());
  }

  @Test
  void readOfTheWrongKindFails() {
    gxVariant v = new gxVariant();
    v.Create(1, "12");
    // A string variant is not parsed as an int: "12" yields 0 with code 22, and an offset past its
    // 2 characters yields null.
    assertEquals(0, v.GetInt());
    assertEquals(22, gxSystem.GetErrorCode());
    assertNull(v.GetUnicode(3));
    v.Create(1, 5);
    assertNull(v.GetUnicode(0));
  }

  @Test
  void listItemsAreAddedFoundSharedCutAndRemoved() {
    gxVariant list = new gxVariant();
    assertTrue(list.CreateList(GX_VARIANT_INT));
    gxVariant a = make(10, 1), b = make(20, 2), c = make(30, 3);
    list.AddItem(-1, 0, 0, a);
    list.AddItem(-1, 0, 0, c);
    // -1 appends and 1 inserts before index 1, so the order is a, b, c; an empty variant cannot be
    // added.
    list.AddItem(1, 0, 0, b);
    assertFalse(list.AddItem(-1, 0, 0, new gxVariant()));
    assertEquals(3, list.GetNItems());
    assertEquals(1, list.FindItem(b));
    gxVariant shared = new gxVariant();
    assertTrue(list.GetItem(shared, 2, 0, 0));
    assertEquals(3, shared.GetInt());
    shared.Create(30, 33);
    // Changing shared also changed c, so GetItem hands out the item itself rather than a copy.
    assertEquals(33, c.GetInt());
    // CutItem selects by id 10, moving a out of the list into shared.
    assertTrue(list.CutItem(shared, 0, 10, 0));
    assertEquals(1, shared.GetInt());
    assertEquals(-1, list.FindItem(a));
    assertTrue(list.RemoveItem(0, 0, 0));
    assertEquals(1, list.GetNItems());
    assertFalse(list.RemoveItem(5, 0, 0));
    gxVariant empty = new gxVariant();
    empty.CreateEmptyList(2);
    assertEquals(GX_VARIANT_LIST, empty.GetType());
    assertEquals(2, empty.GetNItems());
  }

  @Test
  void childrenAreSelectedByIdAndOccurrence() {
    gxVariant root = new gxVariant();
    root.AddChild(0, 0, 0, make(5, 1));
    root.AddChild(0, 0, 0, make(6, 2));
    root.AddChild(0, 0, 0, make(5, 3));
    gxVariant v = new gxVariant();
    // AddChild at position 0 puts each child first, so the order is id 5 (value 3), id 6 (value
    // 2), id 5 (value 1); occurrence 1 of id 5 is the last child, value 1 at index 2.
    assertTrue(root.GetChild(v, 0, 5, 1));
    assertEquals(1, v.GetInt());
    assertEquals(2, root.FindChild(v));
    assertFalse(root.GetChild(v, 0, 5, 2));
    assertTrue(root.CutChild(v, 0, 6, 0));
    assertEquals(2, root.GetNChildren());
    assertTrue(root.RemoveChild(0, 5, 0));
    assertEquals(1, root.GetNChildren());
  }

  @Test
  void deepCopySharesNothing() {
    gxVariant list = new gxVariant();
    list.CreateList(GX_VARIANT_INT);
    list.AddItem(0, 0, 0, make(1, 1));
    gxVariant copy = new gxVariant();
    copy.Create(list);
    gxVariant item = new gxVariant();
    copy.GetItem(item, 0, 0, 0);
    item.Create(1, 9);
    list.GetItem(item, 0, 0, 0);
    assertEquals(1, item.GetInt());
    assertEquals(1, copy.GetNItems());
  }

  @Test
  void unrefFailsAtZero() {
    gxVariant v = make(1, 1);
    assertTrue(v.Ref());
    assertTrue(v.Unref());
    assertFalse(v.Unref());
  }
}
