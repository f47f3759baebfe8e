/*
 * Drains a queue of user and device information into a Spring TaskExecutor, wrapping each item in
 * a UserSendTask. The queue is static, so every instance shares the one set through setQueue, and
 * both add and executeTask work on it.
 */
package com.talsatec.sbacct.server;

import com.talsatec.sbacct.server.useranddevice.UserAndDeviceprofileInformaction;

import java.util.concurrent.LinkedBlockingQueue;

import org.springframework.core.task.TaskExecutor;

public class UserTaskExecutor {
	private TaskExecutor taskExecutor;
	/**
	 * This stays null until setQueue is called, and it is shared by all instances.
	 */
	private static LinkedBlockingQueue<UserAndDeviceprofileInformaction> queue = null;
	
	private String test;

	public String getTest() {
		return test;
	}

	public void setTest(String test) {
		this.test = test;
	}

	public TaskExecutor getTaskExecutor() {
		return taskExecutor;
	}

	public void setTaskExecutor(TaskExecutor taskExecutor) {
		this.taskExecutor = taskExecutor;
	}

	public LinkedBlockingQueue<UserAndDeviceprofileInformaction> getQueue() {
		return UserTaskExecutor.queue;
	}

	public void setQueue(
			LinkedBlockingQueue<UserAndDeviceprofileInformaction> queue) {
		UserTaskExecutor.queue = queue;
	}

	public void executeTask() {

		// Returns at once if the queue is null or empty. Items added while the loop runs are also
		// polled and submitted.
		while (queue != null && !queue.isEmpty()) {
			UserAndDeviceprofileInformaction information = queue.poll();
			taskExecutor.execute(new UserSendTask(information));
		}
	}
	
	
	/**
	 * setQueue must be called before add.
	 */
	public void add(UserAndDeviceprofileInformaction vo)
	{
		queue.add(vo);
	}

}
