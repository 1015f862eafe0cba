package app.resources6;

import java.util.List;

/**
 * Holds three fixed groups of provider modules, each built once when the class loads and shared by
 * every caller.
 */
public abstract class ProviderGroups {
  /**
   * Order is kept as listed, so primary1.SecondModule comes first and primary1.FirstModule last;
   * reordering changes the sequence consumers see.
   */
  public static final List primaryProviders = collections.Lists.listOf(new modules.ProviderModule[] {
      primary1.SecondModule.module, primary2.FirstModule.module, primary3.FirstModule.module,
      primary4.FirstModule.module, primary5.FirstModule.module, primary6.FirstModule.module,
      primary7.FirstModule.module, primary1.FirstModule.module});

  /**
   * Nine secondary modules; secondary3 contributes three entries, listed Second, First, Third
   * rather than in name order.
   */
  public static final List secondaryProviders = collections.Lists.listOf(new modules.ProviderModule[] {
      secondary1.FirstModule.module, secondary2.FirstModule.module, secondary3.SecondModule.module,
      secondary3.FirstModule.module, secondary3.ThirdModule.module, secondary4.FirstModule.module,
      secondary5.FirstModule.module, secondary6.FirstModule.module, secondary7.FirstModule.module});

  /**
   * Twenty tertiary modules; tertiary5 contributes six, starting with Fifth and Sixth before First
   * through Fourth.
   */
  public static final List tertiaryProviders = collections.Lists.listOf(new modules.ProviderModule[] {
      tertiary1.FirstModule.module, tertiary1.SecondModule.module, tertiary2.ThirdModule.module,
      tertiary2.SecondModule.module, tertiary3.FirstModule.module, tertiary3.SecondModule.module,
      tertiary4.FirstModule.module, tertiary4.SecondModule.module, tertiary5.FifthModule.module,
      tertiary5.SixthModule.module, tertiary5.FirstModule.module, tertiary5.SecondModule.module,
      tertiary5.ThirdModule.module, tertiary5.FourthModule.module, tertiary6.FirstModule.module,
      tertiary6.SecondModule.module, tertiary7.FirstModule.module, tertiary7.SecondModule.module,
      tertiary8.FirstModule.module, tertiary8.SecondModule.module});
}
