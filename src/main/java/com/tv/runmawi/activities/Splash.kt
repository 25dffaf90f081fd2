/*
 * Shows the app version, then after a one-second delay opens LoginActivity when no user id is
 * stored, or MainActivity when one is. The delay is posted in onResume and cancelled in onStop, so
 * the route runs only if the screen stays visible for the full second. Back is ignored while the
 * splash shows.
 */
package com.tv.runmawi.activities

import android.annotation.SuppressLint
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.view.View
import com.tv.runmawi.R
import com.tv.runmawi.databinding.ActivitySplashBinding
import com.tv.runmawi.utils.PreferenceCache
import com.tv.runmawi.utils.Utils

@SuppressLint("CustomSplashScreen")
class Splash : BaseActivity<ActivitySplashBinding>() {

    override fun getLayoutResource(): Int = R.layout.activity_splash

    override fun getViewBinging(): ActivitySplashBinding = ActivitySplashBinding.inflate(layoutInflater)

    /**
     * Delay in milliseconds before routing.
     */
    private val LAUNCH_DELAY_MILLIS = 1000
    /**
     * Created with no looper argument, so it posts to the main thread that constructs the
     * activity.
     */
    private val mLaunchHandler = Handler()

    /**
     * Left empty so back cannot close the splash.
     */
    override fun onBackPressed() {

    }
    override fun showProgress() {
        binding.progressBar?.visibility = View.VISIBLE
    }

    override fun hideProgress() {
       binding.progressBar?.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding.versionText?.text = "Version  ${Utils.getApplicationVersionName(applicationContext)}"
    }

    override fun onResume() {
        super.onResume()
        // Removing first keeps repeated resumes from queueing the launch twice.
        mLaunchHandler.removeCallbacks(mLunchRunnable)
        mLaunchHandler.postDelayed(mLunchRunnable, LAUNCH_DELAY_MILLIS.toLong())

    }

    override fun onStop() {
        super.onStop()
        // Cancelling here means leaving the app during the delay launches nothing, and coming back
        // restarts the full second.
        mLaunchHandler.removeCallbacks(mLunchRunnable)
    }

    private fun launchMainActivity() {
        val userId = PreferenceCache.getInstance(applicationContext).getString(PreferenceCache.USER_ID)
        // A missing or empty id both count as signed out.
        if(userId.isNullOrEmpty()) {
            startActivity(Intent(this, LoginActivity::class.java))
            finish()
        } else {
            startActivity(Intent(this, MainActivity::class.java))
            finish()
        }
    }

    private val mLunchRunnable = Runnable() {
        launchMainActivity()
    }
}
