package com.melrotia.cellinfomini;

import android.app.Application;

import java.util.Timer;
import java.util.TimerTask;

/**
 * The application: one timer thread runs the periodic refresh tasks, one task per slot.
 */
public class Global1 extends Application {

	final Timer timer = new Timer(true);

	final TimerTask[] slots = new TimerTask[8];

	/**
	 * Runs task every periodMs on the timer thread; a new task for a slot replaces the old one.
	 */
	public synchronized void scheduleTask(final Runnable task, int slot, int periodMs) {
		if (slots[slot] != null)
			slots[slot].cancel();
		slots[slot] = new TimerTask() {
			@Override
			public void run() {
				task.run();
			}
		};
		timer.schedule(slots[slot], periodMs, periodMs);
	}
}
