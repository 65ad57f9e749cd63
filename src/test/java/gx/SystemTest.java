package gx;

import static org.junit.jupiter.api.Assertions.*;

import org.junit.jupiter.api.Test;

/**
 * Checks the process-wide error state in gxSystem: how codes and messages combine, the stack that
 * saves and restores it, and gxException's copy of it.
 */
class SystemTest {
  static final int ENOENT = 2, EACCES = 13, EINVAL = 22;

  @Test
  void setAppendPrependAndClear() {
    assertTrue(gxSystem.SetError(ENOENT, "a.txt"));
    assertEquals(ENOENT, gxSystem.GetErrorCode());
    assertEquals("a.txt: No such file or directory", gxSystem.GetErrorString());
    gxSystem.AppendError(EACCES);
    gxSystem.PrependError(EINVAL, "b");
    assertEquals(EINVAL, gxSystem.GetErrorCode());
    // Prepend puts its entry first and takes over the code; Append adds a bare message last;
    // entries are joined with "; ".
    assertEquals("b: Invalid argument; a.txt: No such file or directory; Permission denied",
        gxSystem.GetErrorString());
    gxSystem.SetError(EACCES, ENOENT, "c");
    // With two codes, the name comes first, then both messages, each after ": ".
    assertEquals("c: Permission denied: No such file or directory", gxSystem.GetErrorString());
    gxSystem.ClearError();
    assertEquals(0, gxSystem.GetErrorCode());
    assertEquals("", gxSystem.GetErrorString());
  }

  @Test
  void pushAndPopRestoreTheState() {
    gxSystem.SetError(ENOENT);
    assertTrue(gxSystem.PushError());
    gxSystem.SetError(EINVAL);
    assertTrue(gxSystem.PopError());
    assertEquals(ENOENT, gxSystem.GetErrorCode());
    // The stack is empty again, so a second pop fails.
    assertFalse(gxSystem.PopError());
  }

  @Test
  void exceptionKeepsTheStateItWasMadeWith() {
    gxSystem.SetError(EINVAL, "x");
    gxException e = new gxException();
    gxSystem.ClearError();
    assertEquals(EINVAL, e.GetErrorCode());
    assertEquals("x: Invalid argument", e.GetErrorString());
  }
}
