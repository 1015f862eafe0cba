/*
 * Declares a sealed type that extends k2_2 and implements v0_2.
 */
package ui

import ti.k2_2
import ti.v0_2

sealed class e_2 : k2_2(), v0_2
