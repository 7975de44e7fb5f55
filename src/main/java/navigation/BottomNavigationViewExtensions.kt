package navigation

import androidx.navigation.NavController

import com.google.android.material.bottomnavigation.BottomNavigationView

import androidx.navigation.ui.NavigationUI

/**
 * Gives the helper extension syntax; all of the work is done in NavigationUI.setupWithNavController.
 */
fun BottomNavigationView.setupWithNavController(navController: NavController) = NavigationUI.setupWithNavController(this, navController)
