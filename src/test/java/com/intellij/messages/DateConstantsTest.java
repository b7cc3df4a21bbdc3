/*
 * Checks that dateOf with zero hour, minute and second gives the same instant as a cleared
 * calendar in the same zone set to that date, and pins that instant's millisecond value.
 */
package com.intellij.messages;

import static org.junit.Assert.assertEquals;

import java.util.Calendar;
import java.util.TimeZone;
import org.junit.Test;

public class DateConstantsTest {
  @Test
  public void dateOfGivesStartOfDay() {
    Calendar expected = Calendar.getInstance(TimeZone.getTimeZone(""));
    expected.clear();
    expected.set(2024, Calendar.MARCH, 15);
    assertEquals(expected.getTime(), DateConstants.dateOf(2024, Calendar.MARCH, 15, (short) 0, 0, 0));
    assertEquals(1710460800000L, expected.getTimeInMillis());
  }
}
