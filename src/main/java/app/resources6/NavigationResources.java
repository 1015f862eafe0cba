/*
 * Holds eight named int IDs as non-final static fields of an abstract holder, running from
 * 0x7f100000 to 0x7f100007 one step apart in field order.
 */
package app.resources6;

public abstract class NavigationResources {
  public static int navigation_base = 0x7f100000;

  public static int navigation_common = 0x7f100001;

  public static int navigation_feature_installer = 0x7f100002;

  public static int navigation_feature_tax_util = 0x7f100003;

  public static int navigation_feature_user = 0x7f100004;

  public static int navigation_feature_vcall = 0x7f100005;

  public static int navigation_installer = 0x7f100006;

  public static int navigation_smartgov_lite = 0x7f100007;
}
