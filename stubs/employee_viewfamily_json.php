<?php
// Stand-in for the family server's page: the family rows of the posted employee (sno).
require __DIR__ . '/family.php';
family_reply($data, 'SNO', $_POST['sno'] ?? '');
