package com.norvera.rpcontrol.bluetooth;

import com.codename1.w.k.e;
import com.codename1.w.q;

import java.util.ArrayList;

/**
 * Queue state is static, so every instance shares one queue and one ready flag.
 */
public class BTCommandQueue {

    /*
      Queue for waiting bluetooth commands.
      It takes a command and runs it right away when the queue is ready, otherwise it is
      enqueued. The 'dequeue' method is handed off to a timer to run after a short delay,
      giving BT a chance to process the commands properly.

     */
    static ArrayList<BTCommand> queue;
    /**
     * Null until a BTCommandQueue is constructed; enqueue unboxes it, so one must be constructed
     * first.
     */
    static Boolean ready;

    /*
    Sets the class to ready mode, able to accept and process commands.
     */
    public BTCommandQueue() {
        queue = new ArrayList<>();
        ready = true;
    }

    /*
    Runs the next waiting command, or marks the queue ready when none is left.
     */
    static void dequeue() {
        if (queue.size() > 0) {
            // ready stays false while queued commands remain and turns true only when a dequeue
            // finds the queue empty.
            ready = false;
            execute(queue.remove(0));
        } else {
            ready = true;
        }
    }

    /*
    static ref. Adds a command to the back of the queue, executes immediately if ready.
     */
    public static void enqueue(BTCommand command) {
        if (ready) {
            ready = false;
            execute(command);
        } else {
            queue.add(command);
        }
    }

    static void execute(BTCommand command) {
        // This is the same check that sets BTConnection's simulator flag; in that case the command
        // is only printed.
        if (q.c().af()) {
            System.out.println("BTCommandQueue: " + command.getCommand() + command.getValue());
        }
        else if (BTConnection.getInstance().connected.r_()) {
            BTConnection.getInstance().sendMessage(command.getCommand() + command.getValue());
        }
    }

    /*
    Schedules a dequeue of the next command after a short delay.
     */
    public void dispatch(String message) {
        e.a(25, false, DequeueTask.getInstance());
    }
}
