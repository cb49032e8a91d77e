/*
 * Input filter that keeps an amount field to digits and one decimal point, with no point as the
 * first character, at most two digits after the point, and a value not above Integer.MAX_VALUE.
 * Returning an empty string drops the typed text; reaching the last line lets it through.
 */
package com.talnono.doctor.utils;

import android.text.InputFilter;
import android.text.Spanned;
import android.text.TextUtils;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class InputMoneyFilter implements InputFilter {

  private static final int MAX_VALUE = Integer.MAX_VALUE;
  private static final String POINTER = ".";
  private static final int POINTER_LENGTH = 2;
  private static final String ZERO = "0";
  Pattern mPattern = Pattern.compile("([0-9]|\\.)*");

  @Override
  public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart,
      int dend) {
    // 删除等特殊字符，直接返回
    String sourceText = source.toString();
    String destText = dest.toString();
    String ret = "";
    // An empty source is a deletion, and returning "" lets it proceed unchanged.
    if (TextUtils.isEmpty(sourceText)) {
      return ret;

    }

    Matcher matcher = mPattern.matcher(source);
    //已经存在小数点的情况下，只能输入数字
    if (destText.contains(POINTER)) {
      if (!matcher.matches()) {
        return ret;
      } else {
        if (POINTER.equals(sourceText)) {  //只能输入一个小数点
          return ret;
        }
      }

      //验证小数位精度是否正确
      int indexPos = destText.indexOf(POINTER);

      // With dest "12.34", 5 - 2 = 3 > 2, so a digit typed after the point is dropped. "12.3"
      // gives 4 - 2 = 2, so it still takes one more digit. Digits typed before the point pass this
      // check.
      if (destText.length() - indexPos > POINTER_LENGTH && indexPos < dstart) {
        return ret;
      }
    } else {
      if (!matcher.matches()) {
        return ret;
      } else {
        if (POINTER.equals(sourceText)) {  //第一个不能为小数点
          if (TextUtils.isEmpty(destText)) {
            return ret;
          }
        }
      }
    }

    double sumText;
    try {
      // The candidate value is dest with source appended at its end, not at dstart. For example,
      // "99" + "5" parses as 995.
      sumText = Double.parseDouble(destText + sourceText);
    } catch (NumberFormatException e) {
      return ret;
    }
    if (sumText > MAX_VALUE) {
      return dest.subSequence(dstart, dend);
    }

    // For a plain insertion, dstart equals dend, so the prefix is empty and the typed text is
    // returned as it is.
    return dest.subSequence(dstart, dend) + sourceText;
  }
}
