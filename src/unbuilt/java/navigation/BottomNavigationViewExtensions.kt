package navigation

import androidx.navigation.NavController

import com.google.android.material.bottomnavigation.BottomNavigationView

import f1.b_2

/**
 * Gives the helper extension syntax; all of the work is done in b_2.d.
 */
fun BottomNavigationView.setupWithNavController(navController: NavController) = b_2.d(this, navController)
