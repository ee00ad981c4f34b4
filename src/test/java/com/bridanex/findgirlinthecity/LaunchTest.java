package com.bridanex.findgirlinthecity;

import static org.junit.Assert.*;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LaunchTest {

	Phone phone = new Phone();

	@After
	public void off() {
		phone.off();
	}

	@Test
	public void splashHandsOverToMenu() {
		phone.run(3);
		assertSame(phone.game.menuScreen, phone.game.getScreen());
	}
}
