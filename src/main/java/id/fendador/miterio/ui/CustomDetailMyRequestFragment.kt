/*
 * Reuses the base request-detail screen unchanged, under this app's own class name.
 */
package id.fendador.miterio.ui

import com.valdevel.feature_garrodor.ui.detail.DetailMyRequestFragment

class CustomDetailMyRequestFragment : DetailMyRequestFragment()
