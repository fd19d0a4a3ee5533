/*
 * Maps each PlayerCommand ordinal to a case number: START 1, PAUSE 2, GET_DURATION 3.
 */
package app.media3;

public abstract class PlayerCommandMap {
   public static final int[] $EnumSwitchMapping$0 = new int[PlayerCommand.values().length];

   static {
      try {
         $EnumSwitchMapping$0[PlayerCommand.START.ordinal()] = 1;
      } catch (NoSuchFieldError error) {}
      try {
         $EnumSwitchMapping$0[PlayerCommand.PAUSE.ordinal()] = 2;
      } catch (NoSuchFieldError error) {}
      try {
         $EnumSwitchMapping$0[PlayerCommand.GET_DURATION.ordinal()] = 3;
      } catch (NoSuchFieldError error) {}
   }
}
