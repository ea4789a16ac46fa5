package br.com.obmetix.mensagens;

// Four list screens construct this and call nothing on it, so it holds nothing.
public class ClientServerInterface {
}
