/*
 * A chat message holding a sender, its text and a recipient list. The capitalized fields are
 * public and also reached through plain getters and setters, and toString quotes the message text.
 */
package com.cytevik.mpos.events.signalr;

import com.cytevik.mpos.model.Employee;

import java.util.ArrayList;
import java.util.List;

public class ChatMessageModel {
    public Employee Sender;
    public String Message;
    /**
     * Starts as an empty list, so getToUsers returns a non-null list unless setToUsers replaces it
     * with null.
     */
    public List<Employee> ToUsers = new ArrayList<>();

    public Employee getSender() {
        return Sender;
    }

    public void setSender(Employee sender) {
        Sender = sender;
    }

    public String getMessage() {
        return Message;
    }

    public void setMessage(String message) {
        Message = message;
    }

    public List<Employee> getToUsers() {
        return ToUsers;
    }

    public void setToUsers(List<Employee> toUsers) {
        ToUsers = toUsers;
    }


    @Override
    public String toString() {
        return "ChatMessageModel{" +
                "Sender=" + Sender +
                ", Message='" + Message + '\'' +
                ", ToUsers=" + ToUsers +
                '}';
    }
}
