package com.norvera.rpcontrol.bluetooth;

/**
 * One line for the shift light: its command, such as "RPM1:", and its value. getCommand() +
 * getValue() is the line that is sent, for example "RPM1:2000" or "PPR:40".
 */
public class BTCommand {

    private final String command;
    private final String value;

    public BTCommand(String command, String value) {
        this.command = command;
        this.value = value;
    }

    public BTCommand(String command, int value) {
        this(command, String.valueOf(value));
    }

    public String getCommand() {
        return command;
    }

    public String getValue() {
        return value;
    }
}
